// Stand-in for SmartRefreshLayout's ClassicsHeader: the classic grey look, given to the refresh spinner.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

public class ClassicsHeader {

    public final int mAccentColor = 0xFF666666;

    public ClassicsHeader(Context context) {
    }
}
