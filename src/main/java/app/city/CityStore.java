/*
 * Holds the app's current city as an observable value. The constructor seeds it from JSON stored
 * under SP_KEY_CURRENT_CITY, or with the default city when nothing usable is stored. Both setValue
 * and postValue publish and persist a new city only when its id differs from the current one, or
 * while the current value is still the default instance, so the stored JSON follows the published
 * city.
 */
package app.city;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Reflection;

import cn.norranix.app.common.entity.OpenCity;
import cn.norranix.app.util.SharedPreferencesHelper;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.tencent.mmkv.MMKV;

import app.cache.livedata.ObservableLiveData;
import app.nav.PrefsKt;

/**
 * @Description: App 城市状态容器
 */
public final class CityStore extends ObservableLiveData<OpenCity> {

    private static OpenCity loadCurrentCity() {
        SharedPreferences defaultSp = MMKV.defaultMMKV(1, null);
        // When MMKV yields no instance, the named SharedPreferences file is used instead. saveCity
        // picks the store the same way, so reads and writes hit one place.
        if (defaultSp == null) {
            defaultSp = SharedPreferencesHelper.with("auto_default_sp_name");
        }
        String json = defaultSp.getString("SP_KEY_CURRENT_CITY", null);
        OpenCity city = null;
        if (json != null) {
            city = (OpenCity) KotlinExpansionKt.fromJson(json, Reflection.getOrCreateKotlinClass(OpenCity.class));
        }
        // A missing key or a null parse result falls back to the default city, so the initial
        // value is never null.
        return city != null ? city : DefaultCity.defaultCity;
    }

    public CityStore() {
        super(loadCurrentCity());
    }

    public final void saveCity(OpenCity value) {
        SharedPreferences defaultSp = MMKV.defaultMMKV(1, null);
        if (defaultSp == null) {
            defaultSp = SharedPreferencesHelper.with("auto_default_sp_name");
        }
        PrefsKt.put(defaultSp, "SP_KEY_CURRENT_CITY", KotlinExpansionKt.toJson(value));
    }


    @Override
    public void setValue(OpenCity value) {
        // value must be non-null because its id is read. Example: while the default instance (id
        // 454) is current, a loaded city with id 454 still replaces and saves it, but a later 454
        // is dropped.
        if (value.getId() != getValue().getId() || getValue() == DefaultCity.defaultCity) {
            super.setValue(value);
            saveCity(value);
        }
    }

    @Override
    public void postValue(OpenCity value) {
        if (value.getId() != getValue().getId() || getValue() == DefaultCity.defaultCity) {
            super.postValue(value);
            saveCity(value);
        }
    }
}
