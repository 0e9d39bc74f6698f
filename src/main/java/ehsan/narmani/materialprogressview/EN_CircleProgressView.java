/*
 * Wraps a CircleProgressView so B4A code can create it in code or from the designer and set its
 * look and animation. Initialize has to run first, since it builds the view that every other
 * method reads through getObject. Most methods hand their arguments unchanged to one or two
 * setters on that view.
 */
package ehsan.narmani.materialprogressview;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.moos.library.CircleProgressView;

@BA.Author("Example Author")
@BA.ShortName("EN_CircleProgressView")
@BA.Version(1.00f)
public class EN_CircleProgressView extends AbsObjectWrapper<CircleProgressView> implements Common.DesignerCustomView {
	BA ba;
	private String EventName;

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		// Swaps the designer's base panel for the wrapped view, so getObject must already hold a
		// view created by Initialize.
		CustomViewWrapper.replaceBaseWithView2(base,getObject());
	}
	public void Initialize(BA ba, String EventName){
		// Passes null as the parent, which _initialize never reads.
		_initialize(ba, null, EventName);
	}

	public void _initialize(BA ba, Object parent, String EventName){
		this.ba = ba;
		this.EventName = EventName;
		// Each call builds a new view, so calling this again replaces any view this wrapper held
		// before.
		this.setObject(new CircleProgressView(ba.context));
	}
	public void SetProgress(float progress)
	{
		getObject().setProgress(progress);
	}
	/**
	 * Sets the start value before the end value, both straight from the arguments.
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
	 * The two colors are passed to the view's start and end color setters in that order.
	 */
	public void StartColorAndEndColor(int start, int end) {
		getObject().setStartColor(start);
		getObject().setEndColor(end);
	}
	public void SetCircleBroken(boolean p)
	{
		getObject().setCircleBroken(p);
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
	public void SetFillEnabled(boolean p)
	{
		getObject().setFillEnabled(p);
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
	public void SetScaleZoneCornerRadius(int start)
	{
		getObject().setScaleZoneCornerRadius(start);
	}
	public void SetScaleZonePadding(int start)
	{
		getObject().setScaleZonePadding(start);
	}
	public void SetScaleZoneWidth(int start)
	{
		getObject().setScaleZoneWidth(start);
	}
	public float GetProgress(){
		return getObject().getProgress();
	}
	/**
	 * Returns true whether or not Initialize has run, so it gives no sign that a view exists yet.
	 */
	public boolean IsInitialized() {
		return true;
	}
	/**
	 * Despite its name, this sets the view's graduated mode on or off and returns nothing.
	 */
	public void isGraduated(boolean a){
		getObject().setGraduatedEnabled(a);
	}
}
