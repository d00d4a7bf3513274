/*
 * Feeds a ListView with rows showing only a subject, from the listrowsimple layout. getView
 * inflates a row and caches its subject view in a ViewHolder only when no recycled row is given,
 * otherwise it reads the holder back from the row's tag.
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

public class ListViewAdapterSimple extends BaseAdapter {
	
	private final ArrayList<ListViewRowElement> rowElement;
	private final Context context;
	
	public ListViewAdapterSimple(Context context, ArrayList<ListViewRowElement> rowElement) {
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
	
	    if (rowView == null) {
	      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	      rowView = inflater.inflate(R.layout.listrowsimple, parent, false);
	      
	      holder = new ViewHolder();
	      holder.subject = (TextView) rowView.findViewById(R.id.subject);
	      rowView.setTag(holder);
	    } else {
	      holder = (ViewHolder) rowView.getTag();
	    }
	    
	    // Cut at 60 characters: a subject of 61 or more becomes its first 60 plus "...", 63
	    // characters in all.
	    if(rowElement.get(position).getSubject().length() > 60){
	    	holder.subject.setText(rowElement.get(position).getSubject().substring(0, 60)+"...");
	    }else{
	    	holder.subject.setText(rowElement.get(position).getSubject());
	    }
	    
	    return rowView;
	}
	
	/**
	 * getView assigns only subject in this holder.
	 */
	public class ViewHolder {
	    public TextView subject;
	    public TextView addtime;
	    public ImageView picture;
	}

}
