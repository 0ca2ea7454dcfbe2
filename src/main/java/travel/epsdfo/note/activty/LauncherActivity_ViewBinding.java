/*
 * Binds the splash container FrameLayout found in the given root view into the activity's field;
 * findRequiredViewAsType fails if the id is missing or has another view type, and unbind does
 * nothing.
 */
package travel.epsdfo.note.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import travel.epsdfo.note.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
