/*
 * Gson type token for PushEntity, used when parsing push payloads.
 */
package app.platform;

import cn.norranix.app.common.entity.PushEntity;

import com.google.gson.reflect.TypeToken;

public final class PushEntityTypeToken extends TypeToken<PushEntity> {
}
