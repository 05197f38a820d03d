/*
 * Each click reads the current fields, since the lambda captures the test instance, so the fields
 * changed between clicks decide what is verified.
 */
package app.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import app.platform.ValidatedClickListenerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A bind-phone style form: the submit button runs only when the phone is present and valid and the
 * code is present, and otherwise toasts the first failure.
 */
@RunWith(RobolectricTestRunner.class)
public class FormValidationTest {
    private String phone;
    private String code = "1234";
    private boolean submitted;

    @Test
    public void submitRejectsEmptyAndWrongPhoneAndAcceptsRightOne() {
        Button submit = new Button(RuntimeEnvironment.getApplication());
        // The checks run in order and the first failure is toasted; the phone's message is built
        // from its label, while the code's is given outright.
        ValidatedClickListenerKt.clickWithVerify(submit, () -> ValidationKt.verifyAll(
                ValidationKt.verify(phone, new Validator[]{Validators.REQUIRED, Validators.PHONE}, "手机号", ""),
                ValidationKt.verify(code, new Validator[]{Validators.REQUIRED}, "", "请输入验证码")
        ), v -> submitted = true);

        phone = "";
        submit.performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(submitted);

        // Differs from the accepted number only in its second digit, yet the PHONE check rejects
        // it.
        phone = "12812345678";
        submit.performClick();
        assertEquals("手机号不是有效的手机号格式", ShadowToast.getTextOfLatestToast());
        assertFalse(submitted);

        phone = "13812345678";
        // A null code fails REQUIRED as an empty one would.
        code = null;
        submit.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(submitted);

        code = "1234";
        submit.performClick();
        assertTrue(submitted);
    }
}
