/*
 * Wraps a CircleProgressView in a B4A ViewWrapper, so B4A can treat it like other views.
 * Initialize builds the view, and setProgress passes a value straight to it.
 */
package ehsan.narmani.materialprogressview;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.moos.library.CircleProgressView;

@BA.Author("Example Author")
@BA.ShortName("EN_MaterialProgressView")
@BA.Version(1.00f)
public class EN_MaterialProgressView  extends ViewWrapper<CircleProgressView> implements Common.DesignerCustomView {
	BA ba;
	private String EventName;

	@Override
	public void Initialize(BA ba, String EventName){
		// This overrides ViewWrapper's Initialize and hands off with a null parent, which
		// _initialize does not use.
		_initialize(ba, null, EventName);
	}

	public void _initialize(BA ba, Object parent, String EventName){
		this.ba = ba;
		this.EventName = EventName;
		// The view must exist before setProgress is called, or getObject has no view to update.
		this.setObject(new CircleProgressView(ba.context));
	}
	public void setProgress(float progress){
		getObject().setProgress(progress);
	}

	@Override
	public void DesignerCreateView(PanelWrapper panelWrapper, LabelWrapper labelWrapper, Map map) {

	}
}
