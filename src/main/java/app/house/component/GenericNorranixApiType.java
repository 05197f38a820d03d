/*
 * Records the wrapper type, with Object as its argument, in this class's generic superclass, where
 * reflection can read it despite erasure.
 */
package app.house.component;

import cn.norranix.app.common.util.NorranixApi;

import app.http.TypeToken;

public final class GenericNorranixApiType extends TypeToken<NorranixApi<Object>> {
}
