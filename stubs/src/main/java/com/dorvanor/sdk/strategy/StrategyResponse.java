// Stand-in for the Bxm (dorvanor) ad aggregator's strategy answer: the rounds to run.
package com.dorvanor.sdk.strategy;

import java.util.List;

public class StrategyResponse {
    private final List<SdkRound> rounds;

    public StrategyResponse(List<SdkRound> rounds) { this.rounds = rounds; }

    public List<SdkRound> getRounds() { return rounds; }
}
