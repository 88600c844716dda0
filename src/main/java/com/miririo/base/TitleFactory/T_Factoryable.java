/*
 * An abstract base whose subclasses supply a title bar View through getTitleView().
 */
package com.miririo.base.TitleFactory;

import android.view.View;

public abstract class T_Factoryable {

  public abstract View getTitleView();
}
