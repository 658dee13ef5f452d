// Stand-in for the rewards SDK: a native campaign (named in its logs).
package com.zenvitec.buzzad.benefit.presentation;

public class NativeCampaign {
}
