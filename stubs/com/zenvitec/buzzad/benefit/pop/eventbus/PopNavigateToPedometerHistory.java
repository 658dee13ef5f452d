// Stand-in for the rewards SDK: bus event that opens the pedometer history in the pop.
package com.zenvitec.buzzad.benefit.pop.eventbus;

public class PopNavigateToPedometerHistory {
}
