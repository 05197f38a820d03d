/*
 * Fallback city that CityStore starts with when none is stored.
 */
package app.city;

import cn.norranix.app.common.entity.OpenCity;

/**
 * @Description: 默认城市
 */
public final class DefaultCity {

    public static final OpenCity defaultCity = new OpenCity(454, "郑州");

}
