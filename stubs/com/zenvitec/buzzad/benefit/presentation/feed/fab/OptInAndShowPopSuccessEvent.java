// Stand-in for the rewards SDK: bus event sent once the user opted in and the pop showed.
package com.zenvitec.buzzad.benefit.presentation.feed.fab;

public class OptInAndShowPopSuccessEvent {
}
