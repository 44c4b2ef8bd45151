/*
 * Groups a fixed list of custom attribute resource ids in one static array, so other code can read
 * them together.
 */
package app.res.attrs;

import com.weltevik.lighthouse.hd.R;

public final class AttrIds {

    /**
     * Each attribute's index is set by its position here. Reordering or inserting entries changes
     * which index refers to which attribute for any code that reads this array by position.
     */
    public static final int[] attrs = {
            R.attr.iv_hint_end_padding,
            R.attr.iv_hint_start_padding,
            R.attr.iv_left_icon_end_padding,
            R.attr.iv_left_icon_start_padding,
            R.attr.iv_right_icon_end_padding,
            R.attr.iv_right_icon_start_padding,
            R.attr.iv_top_hint_height,
            R.attr.iv_top_hint_padding_top,
            R.attr.jad_banner_button_contraction,
            R.attr.jad_banner_button_gravity,
            R.attr.jad_banner_text_contraction,
            R.attr.jad_banner_text_gravity,
            R.attr.jad_icon,
            R.attr.jad_layout,
            R.attr.jad_media_gravity,
            R.attr.jad_sources,
            R.attr.jad_text,
            R.attr.jad_title,
            R.attr.jad_title_contraction,
            R.attr.jad_title_gravity,
            R.attr.left_button_background,
            R.attr.main_button_bg_color
    };
}
