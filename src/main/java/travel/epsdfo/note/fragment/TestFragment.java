/*
 * A test screen with four buttons that open a media picker for one image, up to nine images,
 * videos or audio. The launcher is registered in onAttach, before initData wires the buttons. Each
 * button builds a MediaPickerParameter tagged with a request code from 1 to 4, and the result
 * callback switches on that code to show a tip on the top bar. Views are looked up through
 * findViewCached, and the cache is emptied in onDestroyView, so a new view hierarchy gets fresh
 * lookups.
 */
package travel.epsdfo.note.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaPickerContract;
import com.quexin.pickmedialib.MediaPickerParameter;
import com.quexin.pickmedialib.MediaPickerResult;

import java.util.HashMap;

import travel.epsdfo.note.R;
import travel.epsdfo.note.ViewIds;
import travel.epsdfo.note.base.BaseFragment;

public final class TestFragment extends BaseFragment {
    /**
     * Maps view id to view. The map is created on first lookup and emptied when the view is
     * destroyed.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Assigned in onAttach; while it is null, the button handlers skip launching.
     */
    private ActivityResultLauncher<MediaPickerParameter> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topBar)).setTitle(R.string.app_name);

        // Request code 1 asks for a single image; the callback shows only the first entry's path.
        this.findViewCached(ViewIds.pickImage).setOnClickListener(new View.OnClickListener(){
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher<MediaPickerParameter> launcher = pickLauncher;
                if (launcher != null) {
                    MediaPickerParameter parameter = new MediaPickerParameter();
                    parameter.image();
                    parameter.requestCode(1);
                    launcher.launch(parameter);
                }
            }
        });

        // Request code 2 allows up to 9 images; the callback reports how many came back.
        this.findViewCached(ViewIds.pickImages).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher<MediaPickerParameter> launcher = pickLauncher;

                if (launcher != null) {
                    MediaPickerParameter parameter = new MediaPickerParameter();
                    parameter.image();
                    parameter.max(9);
                    parameter.requestCode(2);
                    launcher.launch(parameter);
                }
            }
        });
        // Request code 3 is the video case, also capped at 9.
        this.findViewCached(ViewIds.pickVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher<MediaPickerParameter> launcher = pickLauncher;

                if (launcher != null) {
                    MediaPickerParameter parameter = new MediaPickerParameter();
                    parameter.video();
                    parameter.max(9);
                    parameter.requestCode(3);
                    launcher.launch(parameter);
                }
            }
        });
        // Request code 4 is the audio case, capped at 9.
        this.findViewCached(ViewIds.pickAudio).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher<MediaPickerParameter> launcher = pickLauncher;
                if (launcher != null) {
                    MediaPickerParameter parameter = new MediaPickerParameter();
                    parameter.audio();
                    parameter.max(9);
                    parameter.requestCode(4);
                    launcher.launch(parameter);
                }
            }
        });
    }

    /**
     * Does nothing when no lookup has created the cache yet.
     */
    public void clearViewCache() {
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the cached view if there is one; otherwise it searches the fragment's root view and
     * stores the result. If getView() is null, it returns null and stores nothing. A null from
     * findViewById is stored, but the null check treats it as a miss, so the search is repeated on
     * the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Registration happens in onAttach because registerForActivityResult must be called before
        // the fragment reaches the created state.
        this.pickLauncher = this.registerForActivityResult(new MediaPickerContract(), new ActivityResultCallback<MediaPickerResult>() {
            @Override
            public final void onActivityResult(MediaPickerResult result) {

                String title;
                // Failed results are ignored, and request codes other than 1 to 4 match no case,
                // so nothing is shown.
                if (result.isSuccess()) {
                    StringBuilder builder;

                    String text;
                    switch (result.getRequestCode()) {
                        case 1:

                            // Shows the path of the first returned item as the tip.
                            TestFragment.this.showTip(TestFragment.this.findViewCached(ViewIds.topBar), result.getResultData().get(0).getPath());
                            break;
                        case 2:

                            builder = new StringBuilder();
                            text = "选择了";
                            builder.append(text);
                            // For example, if 3 images come back, the tip reads 选择了3张图片.
                            Integer imageCount = result.getResultData().size();
                            builder.append(imageCount);
                            text = "张图片";
                            builder.append(text);

                            title = builder.toString();
                            TestFragment.this.showTip(TestFragment.this.findViewCached(ViewIds.topBar), title);
                            break;
                        case 3:
                            builder = new StringBuilder();
                            text = "选择了";
                            builder.append(text);
                            Integer videoCount = result.getResultData().size();
                            builder.append(videoCount);
                            text = "个视频";
                            builder.append(text);

                            title = builder.toString();
                            TestFragment.this.showTip(TestFragment.this.findViewCached(ViewIds.topBar), title);
                            break;
                        case 4:
                            builder = new StringBuilder();
                            text = "选择了";
                            builder.append(text);
                            Integer audioCount = result.getResultData().size();
                            builder.append(audioCount);
                            text = "个音频";
                            builder.append(text);

                            title = builder.toString();
                            TestFragment.this.showTip(TestFragment.this.findViewCached(ViewIds.topBar), title);
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after the views are torn down, so a later view hierarchy never gets
        // views from the old one.
        this.clearViewCache();
    }


}
