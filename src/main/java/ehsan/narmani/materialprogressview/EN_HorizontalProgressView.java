/*
 * Wraps a HorizontalProgressView so B4A code can create it and set its progress, colors, track and
 * text. Initialize must run before any other call, because it builds the view that each method
 * reaches through getObject. The designer path replaces the base panel with that same view.
 */
package ehsan.narmani.materialprogressview;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.moos.library.HorizontalProgressView;

public class EN_HorizontalProgressView extends AbsObjectWrapper<HorizontalProgressView> implements Common.DesignerCustomView {
	BA ba;
	private String EventName;

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		// The view must already exist before this runs, since the designer panel is replaced by
		// whatever getObject holds.
		CustomViewWrapper.replaceBaseWithView2(base,getObject());
	}
	public void Initialize(BA ba, String EventName){
		_initialize(ba, null, EventName);
	}

	public void _initialize(BA ba, Object parent, String EventName){
		this.ba = ba;
		this.EventName = EventName;
		// Calling Initialize again builds a new view and drops the old one held by this wrapper.
		this.setObject(new HorizontalProgressView(ba.context));
	}
	public void SetProgress(float progress)
	{
		getObject().setProgress(progress);
	}
	/**
	 * Sets the start value, then the end value, on the view.
	 */
	public void SetStartProgressAndEndProgress(float start, float end)
	{
		getObject().setStartProgress(start);
		getObject().setEndProgress(end);
	}
	public void StartProgressAnimation() {
		getObject().startProgressAnimation();
	}
	/**
	 * Passes the two colors to the view's start and end color setters in that order.
	 */
	public void StartColorAndEndColor(int start, int end) {
		getObject().setStartColor(start);
		getObject().setEndColor(end);
	}
	public void SetTrackWidth(int in)
	{
		getObject().setTrackWidth(in);
	}
	public void SetProgressDuration(int in)
	{
		getObject().setProgressDuration(in);
	}
	public void SetTrackEnabled(boolean p)
	{
		getObject().setTrackEnabled(p);
	}
	public void SetProgressTextColor(int in)
	{
		getObject().setProgressTextColor(in);
	}
	public void SetProgressTextSize(int in)
	{
		getObject().setProgressTextSize(in);
	}
	public void SetProgressTextVisibility(boolean p)
	{
		getObject().setProgressTextVisibility(p);
	}
	public void stopProgressAnimation() {
		getObject().stopProgressAnimation();
	}
	public void SetTrackColor(int start)
	{
		getObject().setTrackColor(start);
	}
	public float GetProgress(){
		return getObject().getProgress();
	}
	/**
	 * Always returns true, even before Initialize, so callers cannot use it to check for a view.
	 */
	public boolean IsInitialized() {
		return true;
	}
}
