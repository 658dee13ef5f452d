// Stand-in for the rewards SDK: the outcome of a reward request.
package com.zenvitec.buzzad.benefit.presentation.reward;

public enum RewardResult { SUCCESS, ALREADY_PARTICIPATED, NETWORK_ERROR, UNKNOWN_ERROR }
