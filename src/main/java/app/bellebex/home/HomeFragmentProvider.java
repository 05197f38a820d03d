/*
 * Lets an implementation report its home page as a Fragment Class object rather than a Fragment
 * instance.
 */
package app.bellebex.home;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public interface HomeFragmentProvider {

    /**
     * @return 导航主页面Fragment的Class对象
     */
    @NotNull
    Class<? extends Fragment> getFragmentClass();
}
