/*
 * Holds int arrays of attribute ids that custom views pass when reading their styled attributes.
 */
package app.di2;

import com.weltevik.lighthouse.hd.R;

/**
 * Attribute id arrays for styleable views.
 */
public final class StyleableIds {

    /**
     * The lettered groups are raw literal ids fixed when this class compiles. Each is in ascending
     * order, as obtainStyledAttributes expects, and a view reads each value by its index in the
     * array it passed.
     */
    public static final int[] styleableGroupA = { 16843097, 16843174, 16843175, 2130968876 };
    public static final int[] styleableGroupB = { 2130968763, 2130969173, 2130969290, 2130969610, 2130969622 };
    public static final int[] styleableGroupC = { 2130969033 };
    public static final int[] styleableGroupD = { 2130968898, 2130969686, 2130969687 };
    public static final int[] styleableGroupE = { 2130969052, 2130969053, 2130969054, 2130969059, 2130969060 };
    public static final int[] styleableGroupF = { 2130969229 };
    public static final int[] styleableGroupG = { 2130969431 };
    public static final int[] styleableGroupH = { 2130969415, 2130969416, 2130969417, 2130969418 };
    public static final int[] styleableGroupI = { 2130968680, 2130968681, 2130968682, 2130968862, 2130968863, 2130968864, 2130968969, 2130969411, 2130969697 };

    // aapt1 gives attrs type 01, so the literal 0x7f04 ids above match no attr: the widgets read R's arrays.
    public static final int[] deleteEditText = R.styleable.DeleteEditText;
    /**
     * These take R's arrays at build time, so they follow whatever ids the resource build assigns.
     */
    public static final int[] homePopupView = R.styleable.HomePopupView;
    public static final int[] indicatorView = R.styleable.IndicatorView;
    public static final int[] MaxHeightScrollView = R.styleable.MaxHeightScrollView;
    public static final int[] scanFrameView = R.styleable.ScanFrameView;
    public static final int[] verificationCodeEditText = R.styleable.VerificationCodeEditText;
}
