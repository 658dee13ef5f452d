// Stand-in for the rewards SDK: the states of the floating pop icon.
package com.zenvitec.buzzad.benefit.pop.eventbus;

public enum PopIconState { COLLAPSE, HIDE }
