package com.t3.t3opengl;

/**
 * Stores edges, with width and height derived from them. y grows downward (bottom = top + height).
 * Nothing enforces left <= right.
 */
public class Rect {

	public float d_bottom;
	public float d_left;
	public float d_right;
	public float d_top;

	/**
	 * @brief Default constructor. Rectangle defaults to nul (0, 0, 0, 0)
	 */
	public Rect() {
		d_bottom = 0.0f;
		d_right = 0.0f;
		d_top = 0.0f;
		d_left = 0.0f;
	}

	/**
	 * @brief Constructor for Rect that take position coordinates.
	 *
	 * @param left
	 *            Left vertex.
	 * @param top
	 *            Top vertex.
	 * @param right
	 *            Right vertex.
	 * @param bottom
	 *            Bottom vertex.
	 */
	public Rect(float left, float top, float right, float bottom) {
		d_left = left;
		d_top = top;
		d_right = right;
		d_bottom = bottom;
	}

	/**
	 * @brief Constructor for Rect that take position and Size objects
	 *
	 * @param vec
	 *            Vector2 object describing the top left vertex.
	 * @param sz
	 *            Size object describing the vertices dimensions.
	 */
	public Rect(Vector2 vec, Size sz) {
		d_top = vec.d_y;
		d_bottom = vec.d_y + sz.d_height;
		d_left = vec.d_x;
		d_right = vec.d_x + sz.d_width;
	}

	/**
	 * @brief Constructor for Rect that take a Rect object.
	 *
	 * @param rec
	 *            Rect object that will have its position and size copied.
	 */
	public Rect(Rect rec) {
		d_top = rec.d_top;
		d_bottom = rec.d_bottom;
		d_left = rec.d_left;
		d_right = rec.d_right;
	}

	/**
	 * Centered rect. Center (10,10) with halves 2 and 3 gives left 8, top 7, right 12, bottom 13.
	 */
	public Rect(Vector2 pointf, float halfW, float halfH) {

		d_left = pointf.d_x - halfW;
		d_top = pointf.d_y - halfH;
		d_right = pointf.d_x + halfW;
		d_bottom = pointf.d_y + halfH;
	}

	/**
	 * The anchor is a fraction of the size: (0,0) is top-left, (1,1) bottom-right. For (0,0,10,20)
	 * and (0.5,0.5) the result is (5,10).
	 */
	public Vector2 getPosition(Vector2 anchorPoint) {
		return new Vector2(d_left + (d_right - d_left) * anchorPoint.d_x, d_top
				+ (d_bottom - d_top) * anchorPoint.d_y);
	}

	/**
	 * @brief return position Vector2 for top-left vertex
	 * @return Vector2 describing position of the top left vertex.
	 */
	public Vector2 getPosition() {
		return new Vector2(d_left, d_top);
	}

	/**
	 * @brief get the width of this rectangle
	 *
	 * @return A float that representing the width.
	 */
	public float getWidth() {
		return d_right - d_left;
	}

	/**
	 * @brief get the height of this rectangle
	 *
	 * @return A float that representing the height.
	 */
	public float getHeight() {
		return d_bottom - d_top;
	}

	/**
	 * @brief return Size object describing the dimensions of this vertex
	 *
	 * @return Size object describing the dimensions of this vertex
	 */
	public Size getSize() {
		return new Size(getWidth(), getHeight());
	}

	/**
	 * @brief sets the width and height for this Rect.
	 *
	 * @param sze
	 *            Size object describing the new width and height for this Rect.
	 */
	public void setSize(Size sze) {
		setWidth(sze.d_width);
		setHeight(sze.d_height);
	}

	/**
	 * @brief sets the width of this rectangle
	 *
	 * @param width
	 *            A float to represent the new width for the rectangle.
	 */
	public void setWidth(float width) {
		d_right = d_left + width;
	}

	/**
	 * @brief sets the height of this rectangle
	 *
	 * @param height
	 *            A float to represent the new height for the rectangle.
	 */
	public void setHeight(float height) {
		d_bottom = d_top + height;
	}

	/**
	 * @brief Set the position of the Rect without changing its size.
	 *
	 * @param vec
	 *            Vector2 object describing the new top left corner for the
	 *            vertex.
	 *
	 */
	public void setPosition(final Vector2 vec) {
		Size sz = getSize();
		d_left = vec.d_x;
		d_top = vec.d_y;
		setSize(sz); // need to adjust vertices to match new metrics.
	}

	/**
	 * @brief Determines if this rect and another intersect.
	 *
	 * @param rect
	 *            Rect to test for intersection with this one.
	 *
	 * @return true of the 2 Rects intersect, false otherwise
	 */
	public boolean constrain(Rect rect) {

		return (!(d_right <= rect.d_left || d_left >= rect.d_right || d_bottom <= rect.d_top || d_top >= rect.d_bottom));
	}

	/**
	 * @brief Determines the intersection Rect for this rect and another
	 *        intersect.
	 *
	 * @param rect
	 *            Rect to test for intersection and get the Rect of the
	 *            intersection of the 2 Rects.
	 *
	 * @return the intersection rect, an empty (0, 0, 0, 0) rect otherwise
	 */
	public Rect getIntersection(Rect rect) {
		Rect rec;

		// Same strict test as constrain. For example, (0,0,10,10) and (5,5,20,20) give
		// (5,5,10,10).
		if (!(d_right <= rect.d_left || d_left >= rect.d_right
				|| d_bottom <= rect.d_top || d_top >= rect.d_bottom)) {
			rec = new Rect();
			rec.d_left = (d_left > rect.d_left) ? d_left : rect.d_left;
			rec.d_right = (d_right < rect.d_right) ? d_right : rect.d_right;
			rec.d_top = (d_top > rect.d_top) ? d_top : rect.d_top;
			rec.d_bottom = (d_bottom < rect.d_bottom) ? d_bottom : rect.d_bottom;
		} else {
			rec = new Rect(0, 0, 0, 0);
		}
		return rec;
	}

	/**
	 * Move this rect by the given vector.
	 * 
	 * @param vec
	 * @return this rect
	 */
	public Rect offset(Vector2 vec) {
		d_left += vec.d_x;
		d_right += vec.d_x;
		d_top += vec.d_y;
		d_bottom += vec.d_y;
		return this;
	}

	/**
	 * check whether a point is in the rect
	 * 
	 * @param pt
	 * @return bool
	 */
	public boolean isPointInRect(Vector2 pt) {
		// Half-open: left and top are inside, right and bottom are outside. In (0,0,10,10), x = 10
		// is out.
		return !(d_left > pt.d_x) && !(d_right <= pt.d_x) && !(d_top > pt.d_y) && !(d_bottom <= pt.d_y);
	}

	/**
	 * Constrain the size of the Rect to be no greater than the dimensions of
	 * the passed Size object.
	 * 
	 * @param sz
	 * @return this rect
	 */
	public Rect constrainSizeMax(Size sz) {
		// Resizing keeps left and top fixed and moves right and bottom.
		if (getWidth() > sz.d_width)
			setWidth(sz.d_width);
		if (getHeight() > sz.d_height)
			setHeight(sz.d_height);
		return this;
	}

	/**
	 * Constrain the size of the Rect to be no smaller than the dimensions of
	 * the passed Size object.
	 * 
	 * 
	 * @param sz
	 * @return this rect
	 */
	public Rect constrainSizeMin(Size sz) {
		if (getWidth() < sz.d_width)
			setWidth(sz.d_width);
		if (getHeight() < sz.d_height)
			setHeight(sz.d_height);
		return this;
	}

	/**
	 * Constrain the size of the Rect to be no smaller than the dimensions of
	 * the passed Size object and no greater than the dimension of the max Size
	 * object.
	 * 
	 * @param max_sz
	 * @param min_sz
	 * @return this rect
	 */
	public Rect constrainSize(Size max_sz, Size min_sz) {
		// Both axes use the size captured before any change. Max is checked first, so a too-large
		// rect gets max and a too-small one gets min.
		Size curr_sz = getSize();

		if (curr_sz.d_width > max_sz.d_width)
			setWidth(max_sz.d_width);
		else if (curr_sz.d_width < min_sz.d_width)
			setWidth(min_sz.d_width);

		if (curr_sz.d_height > max_sz.d_height)
			setHeight(max_sz.d_height);
		else if (curr_sz.d_height < min_sz.d_height)
			setHeight(min_sz.d_height);
		return this;
	}

	/**
	 * Copies through the copy constructor, not Object.clone.
	 */
	public Rect clone() {
		return new Rect(this);
	}

	/**
	 * Exact float comparison of all four edges.
	 */
	public boolean equal(Rect vec) {
		return (d_left == vec.d_left && d_top == vec.d_top
				&& d_right == vec.d_right && d_bottom == vec.d_bottom);
	}

	/**
	 * True only when every edge differs, so this is not the negation of equal().
	 */
	public boolean unequal(Rect vec) {
		return (d_left != vec.d_left && d_top != vec.d_top
				&& d_right != vec.d_right && d_bottom != vec.d_bottom);
	}
}
