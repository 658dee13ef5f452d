// Stand-in for the rewards SDK: bus event that closes the pop content screen.
package com.zenvitec.buzzad.benefit.pop.eventbus;

public class PopContentActivityFinish {
}
