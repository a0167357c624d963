/*
 * Group view that keeps its child views in a singly linked list threaded through SB.getNext, and
 * forwards painting, hit tests, invalidation and scale changes to each child in list order. The
 * list is rebuilt lazily. markDirty sets addToList through the whole subtree. refreshIfNeeded,
 * called before scale changes and API lookups, runs refreshChildren, which reuses existing views,
 * creates missing ones, drops stale ones and recomputes paintOnTop and paintOnBottom.
 */
package S;

/**
 * A shape view that contains other shape views.
 */
public class EZ extends SB {
    
    //first member of a linked list of child shape views
    private SB firstChild;

    /**
     * True while the child list needs rebuilding: set by markDirty, cleared at the end of
     * refreshChildren. It starts true, so the first refresh builds the list.
     */
    boolean addToList = true;
    /**
     * Set when any child view paints on the bottom or top; recomputed on each rebuild.
     */
    boolean paintOnBottom;
    boolean paintOnTop;

    public SB getFirstShapeView() {

	return firstChild;
    }

    @Override
    public void invalidateView() {
		// Children are invalidated before the group itself.
		for (SB view = firstChild; view != null; view = view.getNext()) {
	    	view.invalidateView();
		}
		super.invalidateView();
    }

    @Override
    boolean isPaintOnBottom() {
	return paintOnBottom;
    }

    @Override
    boolean isPaintOnTop() {
	return paintOnTop;
    }

    @Override
    public boolean isGroupView() {
	return true;
    }

    @Override
    void I(O_2 g, O.ZZ t,
					O.YZ context) {
		for (SB view = firstChild; view != null; view = view.getNext()) {
			view.I(g, t, context);
		}
    }

    @Override
    void I(O_2 g, short order,
					double scale[], O.ZZ t) {
		for (SB view = firstChild; view != null; view = view.getNext()) {
			view.I(g, order, scale, t);
		}
    }

    @Override
    void I(O_2 g, double rotation, O.YZ context) {
		for (SB view = firstChild; view != null; view = view.getNext()) {
			view.I(g, rotation, context);
		}
    }

    void refreshIfNeeded() {
		if (addToList) {
	    	refreshChildren();
		}
    }

    void markDirty() {
		// Only group children are recursed into; this group's own flag is set afterwards.
		for (SB view = firstChild; view != null; view = view.getNext()) {
			if (view.isGroupView())
				((EZ)view).markDirty();
		}

		addToList = true;
    }

	void refreshChildren() {
		// Detaches the old list into sibling so that its views can be reused shape by shape.
		YZ context = getPainter();
		PB view = context.m_view;
		view.checkLayout();
		RC selection = view.getSelection();
		SB sibling = firstChild;
		SB lastShapeView = null;
		
		firstChild = null;

			// Without an active drawing no new list is built, and every old view is uninitialised
			// below.
			if (view.C.hasActiveDrawing()) {
			SZ groupShape = (SZ)getShape();
			paintOnTop = false;
			paintOnBottom = false;
	
			for (int cnt = 0; cnt < groupShape.getShapeCount(); cnt++) {
		    	CB shape = groupShape.getShapeImpl(cnt);
				boolean isSelected = selection.isSelected(shape);
		    
				// A shape gets a view if it is selected or the filter I(CB) accepts it.
				boolean needsView =
					(isSelected
			    	|| I(shape));
	
				if (needsView) {
			    	// An existing view for the shape is taken out of the old list; otherwise a new
			    	// view is made and initialised.
			    	SB shapeView = SB.findInList(sibling, shape);
	
			    	if (shapeView == null) {
						shapeView = view.I(shape);
						shapeView.init(shape, isSelected, context, this);
			    	} else {
						sibling = shapeView.removeFromList(sibling);
			    	}
	
					// Appended after lastShapeView, keeping the group's shape order.
					firstChild = shapeView.addToList(firstChild, lastShapeView);
					lastShapeView = shapeView;
	
					shapeView.setSelected(selection.isSelected(shapeView.getShape()));
					shapeView.validateView();
	
					paintOnBottom |= shapeView.isPaintOnBottom();
					paintOnTop |= shapeView.isPaintOnTop();
	
					// Child groups rebuild only when marked dirty.
					if (shapeView.isGroupView()) {
			    		((EZ)shapeView).refreshIfNeeded();
					}
				}
	    	}
	
		    int selectionCount = selection.getSelectionCount();
	    	for (SB child = firstChild; 
    			 child != null; 
    			 child = child.getNext()) 
    		{
				boolean isSelected = child.isSelected();
				
				// Private state is kept only on a sole selected child; with two children selected,
				// both are cleared.
				if ((!isSelected) || (selectionCount > 1)) {
				    child.clearPrivateState();
				}
	    	}
		
		}

	// Views left in the old list belong to shapes that no longer need one, and are uninitialised.
	for (; sibling
	    != null; sibling = sibling.removeFromList(sibling)) {
		sibling.uninit();
	}

	addToList = false;
	}

    @Override
    public boolean hit(int xPt, int yPt) {
		for (SB child = firstChild; 
			 child != null; 
			 child = child.getNext()) 
		{
			// The first child hit wins, so list order decides.
			if (child.hit(xPt, yPt)) {
		    	return true;
			}
		}

		return false;
    }
    
    
    
	// This is used to filter which children shapes get views in the 
	// linked list of shapeviews that make up the group
	protected boolean I(CB shape) {
		return true;
	}
    

    @Override
    public void viewScaleChanged() {
		refreshIfNeeded();
		for (SB view = firstChild; view != null; view = view.getNext()) {
			view.viewScaleChanged();
		}
		super.viewScaleChanged();
    }

    @Override
    public Object getAPIObject(Object owner) {
		Object obj = null;
		// Refreshes first so that the search sees current children; returns the first non-null
		// object.
		refreshIfNeeded();

		for (SB child = firstChild; 
			 obj == null && child != null; 
			 child = child.getNext()) 
		{
			obj = child.getAPIObject(owner);
		}

		return obj;
    }
}
