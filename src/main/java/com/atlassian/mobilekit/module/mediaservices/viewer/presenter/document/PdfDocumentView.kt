/*
 * Shows PDF pages as a vertical RecyclerView list and layers pinch, pan and double-tap zoom on top
 * by driving a ZoomEngine and drawing every child through the engine's matrix. Each touch event
 * goes to a GestureDetector (taps, scrolls, flings) and to the engine. The engine's update
 * callback reports zoom changes, copies its matrix into currentMatrix, redraws and rechecks the
 * current page. pdfFile and listener are lateinit, so init must run before page changes, taps or
 * draws reach code that reads them. Mini-page mode resets zoom to 1 and disables zooming until it
 * is toggled off.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.mediaservices.viewer.R
import com.otaliastudios.zoom.ZoomEngine
import java.io.File

class PdfDocumentView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : RecyclerView(context, attributeSet) {

    private lateinit var pdfFile: File
    private lateinit var listener: PdfDocumentViewListener

    /**
     * Last matrix reported by the zoom engine; drawChild applies it to every page, and it serves
     * as the old matrix when a zoom change is detected.
     */
    val currentMatrix = Matrix()

    /**
     * Falls back to 0 while no adapter is set.
     */
    val pageCount get() = adapter?.itemCount ?: 0
    /**
     * The cast throws if the adapter is missing or of another type, so callers rely on init having
     * set one.
     */
    private val pdfAdapter get() = adapter as PdfDocumentViewAdapter

    val linearLayoutManager = LinearLayoutManager(context)
    private val zoomEngine = createZoomEngine()
    private val gestureDetector = GestureDetector(context, GestureListener())
    /**
     * May be null; double-tap zoom and simulatePinch only act when it is present.
     */
    private val zoomEngineScaleListener = ReflectionHelper.getScaleDetectorListenerUsingReflection(zoomEngine)
    private val onLayoutChangeListener = OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> onLayoutChange() }
    private val currentPageNumberDeterminer = CurrentPageNumberDeterminer(pdfDocumentView = this)

    /**
     * Property initializers run in order, so the determiner above already exists when this first
     * read happens.
     */
    private var currentPageNumber: Int = determinedPageNumber

    /**
     * The listener is assigned before the scroll listener is added and the adapter before the
     * first report, so pageCount is already real when onPageChanged first fires.
     */
    suspend fun init(
        pdfFile: File,
        listener: PdfDocumentViewListener,
        overriddenAdapter: PdfDocumentViewAdapter? = null
    ) {
        super.setLayoutManager(linearLayoutManager)
        this.pdfFile = pdfFile
        this.listener = listener
        // A supplied adapter replaces the one the factory would build from the file.
        adapter = overriddenAdapter ?: PdfDocumentViewAdapter.Factory.create(context, pdfFile)
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(
                resources.getDrawable(
                    R.drawable.mediaservices_viewer_pdf_document_divider,
                    null
                )
            )
        })
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                detectIfPageChanged()
            }
        })
        listener.onPageChanged(currentPageNumber, pageCount)
        addOnLayoutChangeListener(onLayoutChangeListener)
    }

    /**
     * Rebinds every page for the new mode and snaps zoom back to 1 without animation, so no zoomed
     * matrix carries into mini-page mode.
     */
    fun toggleMiniPages() {
        pdfAdapter.miniPages = !pdfAdapter.miniPages
        pdfAdapter.notifyDataSetChanged()
        zoomEngine.zoomTo(MIN_SCALE_FACTOR, false)
        zoomEngine.setZoomEnabled(!pdfAdapter.miniPages)
    }

    /**
     * The page is captured before rebinding so that the list can be scrolled back to it
     * afterwards.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        val pageNumberToReturnTo = determinedPageNumber
        adapter?.notifyDataSetChanged()
        linearLayoutManager.scrollToPosition(pageNumberToReturnTo)
    }

    /**
     * Feeds animated scale values from fromScale to toScale into the engine's own scale listener
     * through a fake detector, so the engine zooms around the focus point as it would for a real
     * pinch, then ends the gesture when the animation finishes.
     */
    private fun simulatePinch(fromScale: Float, toScale: Float, focusX: Float, focusY: Float) {
        class MockDetector(
            var mockScaleFactor: Float,
            var mockFocusX: Float,
            var mockFocusY: Float
        ) : ScaleGestureDetector(context, null) {
            override fun getScaleFactor() = mockScaleFactor
            override fun getFocusX() = mockFocusX
            override fun getFocusY() = mockFocusY
        }
        val mockDetector = MockDetector(fromScale, focusX, focusY)
        ValueAnimator.ofFloat(fromScale, toScale).let {
            it.addUpdateListener { animation ->
                mockDetector.mockScaleFactor = animation.animatedValue as Float
                zoomEngineScaleListener?.onScale(mockDetector)
            }
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    zoomEngineScaleListener?.onScaleEnd(mockDetector)
                }

                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            it.start()
        }
    }

    /**
     * Lets the engine see intercepted events while RecyclerView still decides whether to
     * intercept.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        zoomEngine.onInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    /**
     * Always returns true so the rest of the gesture keeps arriving, and both the detector and the
     * engine see each event.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        zoomEngine.onTouchEvent(e)
        return true
    }

    /**
     * The save/restore pair keeps the zoom transform from leaking into the next child or the
     * dividers; any drawing failure is rethrown with the page, page count and file size.
     */
    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        val saveCount = canvas.save()
        canvas.concat(currentMatrix)
        val drawn = try {
            super.drawChild(canvas, child, drawingTime)
        } catch (throwable: Throwable) {
            throw IllegalStateException("unable to draw page number $currentPageNumber/$pageCount. file size: ${pdfFile.length()}", throwable)
        }
        canvas.restoreToCount(saveCount)
        return drawn
    }

    /**
     * Removes the listener added in init.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnLayoutChangeListener(onLayoutChangeListener)
    }

    /**
     * Horizontal scrolling comes from the zoom engine, as the vertical layout manager never
     * scrolls sideways; the visible extent is the view width.
     */
    override fun computeHorizontalScrollExtent() = width

    override fun computeHorizontalScrollOffset() = zoomEngine.computeHorizontalScrollOffset()

    override fun computeHorizontalScrollRange() = zoomEngine.computeHorizontalScrollRange()

    /**
     * Keeps the engine's content size equal to the view size after each layout, then re-centers
     * short documents.
     */
    private fun onLayoutChange() {
        zoomEngine.setContentSize(width.toFloat(), height.toFloat())
        centerPagesVerticallyIfTheyAreAllVisible(linearLayoutManager, pageCount, height, computeVerticalScrollRange())
    }

    /**
     * Acts only when the first and last pages are both fully visible. Example: viewHeight 1000 and
     * contentHeight 600 give an offset of 200, and each laid-out page moves down 200. Positions
     * without a view are skipped.
     */
    fun centerPagesVerticallyIfTheyAreAllVisible(
        layoutManager: LinearLayoutManager,
        pageCount: Int,
        viewHeight: Int,
        contentHeight: Int
    ) {
        if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0 || layoutManager.findLastCompletelyVisibleItemPosition() != pageCount - 1) return
        val verticalOffset = (viewHeight - contentHeight) / 2
        for (i in 0 until pageCount) {
            val pageHolder = layoutManager.findViewByPosition(i) ?: continue
            pageHolder.bottom += verticalOffset
            pageHolder.top += verticalOffset
        }
    }

    /**
     * Reports only real changes; it runs on every scroll and every engine update.
     */
    internal fun detectIfPageChanged() {
        val newPageNumber = determinedPageNumber
        if (currentPageNumber != newPageNumber) {
            currentPageNumber = newPageNumber
            listener.onPageChanged(newPageNumber, pageCount)
        }
    }

    private val determinedPageNumber get() = currentPageNumberDeterminer.determine()

    /**
     * No over-pinch or over-scroll, and zoom is held between MIN_SCALE_FACTOR and
     * MAX_SCALE_FACTOR.
     */
    private fun createZoomEngine(): ZoomEngine = ZoomEngine(context, this).also { it ->
        it.setOverPinchable(false)
        it.setOverScrollVertical(false)
        it.setOverScrollHorizontal(false)
        it.setMinZoom(MIN_SCALE_FACTOR, 0)
        it.setMaxZoom(MAX_SCALE_FACTOR, 0)
        it.setTransformation(2, Gravity.TOP)
        it.addListener(object : ZoomEngine.Listener {
            override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
                // Compared before the copy below, since the copy overwrites the old value.
                dispatchZoomEventIfZoomChanged(currentMatrix, matrix)
                currentMatrix.set(matrix)
                invalidate()
                detectIfPageChanged()
            }

            override fun onIdle(engine: ZoomEngine) {}
        })
    }

    private fun dispatchZoomEventIfZoomChanged(oldMatrix: Matrix, newMatrix: Matrix) {
        // Zoom is taken as the average of the matrix's x and y scale values
        val zoomOf = { matrix: Matrix ->
            val values = FloatArray(9)
            matrix.getValues(values)
            (values[0] + values[4]) / 2f
        }
        // Example: old scale 1.0 and new scale 1.5 give onPageZoomed(1.0, 1.5); exact float
        // inequality means any change is reported.
        val zoomBeforeDraw = zoomOf(oldMatrix)
        val zoomAfterDraw = zoomOf(newMatrix)
        if (zoomBeforeDraw != zoomAfterDraw) listener.onPageZoomed(zoomBeforeDraw, zoomAfterDraw)
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * In mini-page mode, tapping a page leaves that mode and puts the page at the top, while
         * taps between pages do nothing; otherwise every tap is reported.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (pdfAdapter.miniPages) {
                val (tappedView, childWasTapped) = findChildViewUnder(e.x, e.y)
                    ?.let { linearLayoutManager.findContainingItemView(it) }
                    ?.let { it to true }
                    ?: null to false
                if (childWasTapped) {
                    toggleMiniPages()
                    linearLayoutManager.scrollToPositionWithOffset(linearLayoutManager.getPosition(tappedView!!), 0)
                }
            } else {
                listener.onPageClicked()
            }
            return true
        }

        /**
         * At zoom 1 it animates up to 3 around the tap point, and at any other zoom it animates
         * back to 1; without a scale listener the tap is not consumed.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            return zoomEngineScaleListener
                ?.let {
                    if (zoomEngine.zoom == MIN_SCALE_FACTOR) {
                        simulatePinch(MIN_SCALE_FACTOR, MAX_SCALE_FACTOR, e.x, e.y)
                    } else {
                        zoomEngine.zoomTo(MIN_SCALE_FACTOR, true)
                    }
                    true
                }
                ?: false
        }

        /**
         * Divides by zoom so the list moves at the zoomed content's pace, e.g. distanceY 40 at
         * zoom 2 scrolls 20. An axis is left at 0 while the engine can still pan it, so the engine
         * handles that movement.
         */
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            scrollBy(
                if (canPanHorizontally(zoomEngine)) 0 else (distanceX / zoomEngine.zoom).toInt(),
                if (canPanVertically(zoomEngine)) 0 else (distanceY / zoomEngine.zoom).toInt()
            )
            return true
        }

        /**
         * True only when the offset sits at neither edge: not 0, and offset plus content width not
         * equal to the range.
         */
        private fun canPanHorizontally(engine: ZoomEngine) = engine.computeHorizontalScrollOffset() != 0 &&
            engine.computeHorizontalScrollOffset() + engine.contentWidth.toInt() != engine.computeHorizontalScrollRange()

        private fun canPanVertically(engine: ZoomEngine) = engine.computeVerticalScrollOffset() != 0 &&
            engine.computeVerticalScrollOffset() + engine.contentHeight.toInt() != engine.computeVerticalScrollRange()

        /**
         * Velocity is negated to match RecyclerView's fling direction and scaled by zoom like
         * onScroll; the fling result is returned.
         */
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float) =
            fling((velocityX * -1 / zoomEngine.zoom).toInt(), (velocityY * -1 / zoomEngine.zoom).toInt())
    }

    companion object {
        /**
         * 1 is unzoomed and 3 is both the zoom ceiling and the double-tap target.
         */
        const val MIN_SCALE_FACTOR = 1f
        const val MAX_SCALE_FACTOR = 3f
    }
}
