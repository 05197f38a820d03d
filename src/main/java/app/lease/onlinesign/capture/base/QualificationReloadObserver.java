/*
 * On every change of the observed value, whatever it is, finds the activity's navigator and calls
 * withData with null; the value itself is never read.
 */
package app.lease.onlinesign.capture.base;

import androidx.lifecycle.Observer;

import cn.norranix.app.lease.ui.activity.onlinsign.base.BaseQualificationActivity;
import cn.norranix.coresdk.router.UtilsKt;

public final class QualificationReloadObserver<T> implements Observer<Object> {
    private final BaseQualificationActivity activity;

    public QualificationReloadObserver(BaseQualificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        UtilsKt.findNavigator(activity).withData(null);
    }
}
