/*
 * Empty Serializable type with no fields or methods.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;

public class CenterAds implements Serializable {
}
