// Stand-in for the rewards SDK: bus event of a press on the pop content screen's close button.
package com.zenvitec.buzzad.benefit.pop.eventbus;

public class PopContentActivityCloseButton {
}
