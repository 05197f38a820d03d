package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's MassTransitRoutePlanOption: the start and end of a route search.
 */
public final class MassTransitRoutePlanOption {

    PlanNode from;
    PlanNode to;

    public MassTransitRoutePlanOption() {
    }

    public MassTransitRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public MassTransitRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
