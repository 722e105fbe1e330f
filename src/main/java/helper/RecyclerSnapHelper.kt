package helper

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list so that one item comes to rest in its center, and tells onSnap the
 * adapter position of that item each time scrolling stops.
 */
class RecyclerSnapHelper : LinearSnapHelper() {

    fun attach(recyclerView: RecyclerView, onSnap: (Int) -> Unit) {
        attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val layoutManager = recyclerView.layoutManager ?: return
                val view = findSnapView(layoutManager) ?: return
                onSnap(layoutManager.getPosition(view))
            }
        })
    }
}
