package core.intent

import android.content.Intent
import android.os.Bundle
import cn.norranix.coresdk.router.putToBundle

/**
 * Puts the value into the intent's extras under "activity_transmit_data", the key that screens and
 * fragments read their handed-on data from. A null value puts nothing.
 */
fun putIntentData(value: Any?, intent: Intent) {
    value?.let { intent.putExtras(it.putToBundle("activity_transmit_data", Bundle())) }
}
