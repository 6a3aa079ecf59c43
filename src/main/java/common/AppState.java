package common;

import com.cyriza.generator.Retrofit.GetStyles;

import java.util.ArrayList;
import java.util.List;

/**
 * What the screens share while the app runs: the prompt being written, the chosen style, model
 * and template image. Nothing here is saved.
 */
public class AppState {
    public static List<GetStyles> styleList = new ArrayList<>();
    public static int stylePosition = 0;
    public static String prompt = "";
    /** null means "use the default negative text". */
    public static String negativePrompt = null;
    public static boolean hasSavedImage = false;
    public static String savedImagePath = "";
    public static String artStyle;
    public static String model;
    /** true when the face-swap target is a template URL rather than a picked file. */
    public static boolean faceSwapFromUrl;
}
