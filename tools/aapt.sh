#!/bin/bash
# Android resources without Gradle: puts the unpacked aars' classes on the class path,
# makes R for the app and each library, and the resource package Robolectric reads.
set -e
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p target/classes target/test-classes target/generated-sources/r
res=()
packages=com.miririo.xunkubase:com.miririo.mysettinglibrary
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    case "$dir" in
      */monitor*|*/espresso*) unzip -qo "$dir/classes.jar" -d target/test-classes ;;
      *) unzip -qo "$dir/classes.jar" -d target/classes ;;
    esac
  fi
  case "$dir" in */monitor*|*/espresso*) continue ;; esac
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$FRAMEWORK" -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$packages"
