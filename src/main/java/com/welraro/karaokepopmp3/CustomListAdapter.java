/*
 * Turns three parallel arrays into list rows. The superclass holds itemname, which sets the row
 * count, and getView fills a new or recycled mylist row with the icon, title and artist at the
 * same index.
 */
package com.welraro.karaokepopmp3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The playlist rows: row i shows the icon imgid[i], the title itemname[i] and the artist
 * artistname[i].
 */
public class CustomListAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] itemname;
    private final Integer[] imgid;
    private final String[] artistname;

    public CustomListAdapter(Activity context, String[] itemname, Integer[] imgid, String[] artistname) {
        // The row count comes from itemname's length, so imgid and artistname must be at least
        // that long, or getView throws ArrayIndexOutOfBoundsException on the later rows.
        super(context, R.layout.mylist, itemname);
        this.context = context;
        this.itemname = itemname;
        this.imgid = imgid;
        this.artistname = artistname;
    }

    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is, and all three of its views are overwritten below, so
        // nothing from its earlier position stays.
        View rowView = view != null ? view : context.getLayoutInflater().inflate(R.layout.mylist, parent, false);
        ((ImageView) rowView.findViewById(R.id.icon)).setImageResource(imgid[position]);
        ((TextView) rowView.findViewById(R.id.item)).setText(itemname[position]);
        ((TextView) rowView.findViewById(R.id.artist)).setText(artistname[position]);
        return rowView;
    }
}
