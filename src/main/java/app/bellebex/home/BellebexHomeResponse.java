package app.bellebex.home;

import cn.norranix.app.common.util.NorranixApi;
import cn.norranix.app.bellebex.entity.BellebexHome;

/**
 * Molife主页数据请求类型
 */
public final class BellebexHomeResponse extends com.google.gson.reflect.TypeToken<NorranixApi<BellebexHome>> {
}
