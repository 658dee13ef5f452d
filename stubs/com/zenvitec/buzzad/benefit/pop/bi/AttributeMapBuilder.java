// Stand-in for the rewards SDK: builder of pop event attributes, delegated to by PopEventTracker.
package com.zenvitec.buzzad.benefit.pop.bi;

public interface AttributeMapBuilder {
}
