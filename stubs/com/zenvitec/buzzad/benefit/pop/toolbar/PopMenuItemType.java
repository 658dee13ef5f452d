// Stand-in for the rewards SDK: the menu items of the pop toolbar.
package com.zenvitec.buzzad.benefit.pop.toolbar;

public enum PopMenuItemType { Potto, Pedometer }
