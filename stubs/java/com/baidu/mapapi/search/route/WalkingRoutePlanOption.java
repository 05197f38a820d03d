package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's WalkingRoutePlanOption: the start and end of a route search.
 */
public final class WalkingRoutePlanOption {

    PlanNode from;
    PlanNode to;

    public WalkingRoutePlanOption() {
    }

    public WalkingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public WalkingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
