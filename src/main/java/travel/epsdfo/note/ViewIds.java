package travel.epsdfo.note;

/**
 * View ids of fragment_test, looked up by TestFragment.
 */
public final class ViewIds {
    public static final int topBar = R.id.topBar;
    public static final int pickImage = R.id.pickImage;
    public static final int pickImages = R.id.pickImages;
    public static final int pickVideo = R.id.pickVideo;
    public static final int pickAudio = R.id.pickAudio;
}
