// Stand-in for biz.laenger vpbs' ViewPagerBottomSheetDialogFragment: the design library's bottom sheet, unchanged.
package biz.laenger.android.vpbs;

import android.support.design.widget.BottomSheetDialogFragment;

public class ViewPagerBottomSheetDialogFragment extends BottomSheetDialogFragment {
}
