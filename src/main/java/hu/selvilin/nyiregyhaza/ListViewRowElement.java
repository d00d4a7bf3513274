/*
 * Holds one content item parsed from the portal: subject, picture path, lead text, add time and
 * content path. Adapters read its subject, time and picture, and list screens read its content
 * path.
 */
package hu.selvilin.nyiregyhaza;

public class ListViewRowElement {
	private String subject;
	private String picture;
	private String lead;
	private String addtime;
	private String contentURL;
	
	
	/**
	 * Every field starts empty rather than null, so a call such as getSubject().length() gives 0
	 * on an unset element.
	 */
	public ListViewRowElement() {
		super();
		this.subject = "";
		this.picture = "";
		this.lead = "";
		this.addtime = "";
		this.contentURL = "";
	}
	
	/**
	 * Values are stored as given, with no null checks.
	 */
	public ListViewRowElement(String subject, String picture, String lead,
			String addtime, String contentURL) {
		super();
		this.subject = subject;
		this.picture = picture;
		this.lead = lead;
		this.addtime = addtime;
		this.contentURL = contentURL;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getLead() {
		return lead;
	}

	public void setLead(String lead) {
		this.lead = lead;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getContentURL() {
		return contentURL;
	}

	public void setContentURL(String contentURL) {
		this.contentURL = contentURL;
	}
	
	
}
