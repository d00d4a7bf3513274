/*
 * Feeds a ListView with rows showing a subject, an add time and a thumbnail, read from a list of
 * row elements by position. getView reuses a recycled row and its cached ViewHolder, inflating
 * listrow only when none is given, then fills the text fields and asks ImageLoader to load the
 * picture into the row's image view.
 */
package hu.selvilin.nyiregyhaza;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ListViewAdapter extends BaseAdapter {
	
	/**
	 * Held by reference, so positions here match those the owning activity's item listener reads.
	 */
	private final ArrayList<ListViewRowElement> rowElement;
	private final Context context;
	
	public ListViewAdapter(Context context, ArrayList<ListViewRowElement> rowElement) {
		this.rowElement = rowElement;
		this.context = context;
	}
	
	public int getCount() {
       return rowElement.size();
    }

    public Object getItem(int position) {
       return rowElement.get(position);
    }

    public long getItemId(int position) {
      return position;
    }
	
	public View getView(int position, View convertView, ViewGroup parent) {
		
	    ViewHolder holder;
	    View rowView = convertView;
	    // Created on each call, with the application context rather than the adapter's own
	    // context.
	    ImageLoader imgLoader = new ImageLoader(context.getApplicationContext());
	
	    // Inflation and view lookups happen only for a new row; the holder tagged on it serves
	    // later reuses.
	    if (rowView == null) {
	      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	      rowView = inflater.inflate(R.layout.listrow, parent, false);
	      
	      holder = new ViewHolder();
	      holder.subject = (TextView) rowView.findViewById(R.id.subject);
	      holder.addtime = (TextView) rowView.findViewById(R.id.addtime);
	      holder.picture = (ImageView) rowView.findViewById(R.id.thumb);    
	      rowView.setTag(holder);
	    } else {
	      holder = (ViewHolder) rowView.getTag();
	    }
	    
	    // Subjects over 45 characters are cut: a 50-character subject becomes its first 45 plus
	    // "...", 48 in all, while one of exactly 45 is kept whole.
	    if(rowElement.get(position).getSubject().length() > 45){
	    	holder.subject.setText(rowElement.get(position).getSubject().substring(0, 45)+"...");
	    }else{
	    	holder.subject.setText(rowElement.get(position).getSubject());
	    }
	    
	    holder.addtime.setText(rowElement.get(position).getAddtime());
	    // The picture field is a path joined to the base URL.
	    imgLoader.DisplayImage(Config.BaseURL+ rowElement.get(position).getPicture().toString(), holder.picture);
	    
	    return rowView;
	}
	
	public class ViewHolder {
	    public TextView subject;
	    public TextView addtime;
	    public ImageView picture;
	}

}
