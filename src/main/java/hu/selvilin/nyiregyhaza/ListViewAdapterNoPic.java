/*
 * Feeds a ListView with text-only rows of subject and add time from the listrownopic layout.
 * getView reuses a recycled row and its tagged ViewHolder when one is passed, otherwise inflates
 * the row and caches its two text views, then fills them from the element at that position.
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

public class ListViewAdapterNoPic extends BaseAdapter {
	
	private final ArrayList<ListViewRowElement> rowElement;
	private final Context context;
	
	public ListViewAdapterNoPic(Context context, ArrayList<ListViewRowElement> rowElement) {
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
	
	    // A recycled row already carries its holder, so only a new row needs inflating and
	    // lookups.
	    if (rowView == null) {
	      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	      rowView = inflater.inflate(R.layout.listrownopic, parent, false);
	      
	      holder = new ViewHolder();
	      holder.subject = (TextView) rowView.findViewById(R.id.subject);
	      holder.addtime = (TextView) rowView.findViewById(R.id.addtime);    
	      rowView.setTag(holder);
	    } else {
	      holder = (ViewHolder) rowView.getTag();
	    }
	    
	    // The limit here is 60 characters: a 70-character subject shows its first 60 plus "...",
	    // while 60 or fewer are shown whole.
	    if(rowElement.get(position).getSubject().length() > 60){
	    	holder.subject.setText(rowElement.get(position).getSubject().substring(0, 60)+"...");
	    }else{
	    	holder.subject.setText(rowElement.get(position).getSubject());
	    }
	    
	    holder.addtime.setText(rowElement.get(position).getAddtime());
	    
	    return rowView;
	}
	
	public class ViewHolder {
	    public TextView subject;
	    public TextView addtime;
	    public ImageView picture;
	}

}
