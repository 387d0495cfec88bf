/*
 * Arranges rectangle handles into rows of a table. Each row starts at the handle chosen by
 * findTopLeft and grows by taking the nearest handle whose left edge lies past the previous one's
 * right edge. Both finders remove the handle they return from the list passed in, so that list
 * must support removal and ends up empty, and each handle lands in exactly one row.
 */
package com.atlassian.mobilekit.module.imagify

import kotlin.math.hypot

class TableRecognizer {

    fun extractTable(rectangleHandles: List<RectangleHandle>): List<List<RectangleHandle>> {
        return getItSorted(rectangleHandles)
    }

    // Groups the handles into rows, each row ordered left to right; consumed handles are removed from the list.
    private fun getItSorted(rectangleHandles: List<RectangleHandle>) : List<List<RectangleHandle>> {
        val rows: MutableList<MutableList<RectangleHandle>> = mutableListOf()

        var row = 0
        var current = findTopLeft(rectangleHandles, 0)

        // An empty input still yields one empty row.
        rows.add(mutableListOf())
        while (current != null) {
            rows[row].add(current)

            var next: RectangleHandle = current
            while (true) {
                next = findNextHorizontal(rectangleHandles, next) ?: break
                rows[row].add(next)
            }

            row++
            current = findTopLeft(rectangleHandles, current.rect.bottom)

            if (current != null) rows.add(mutableListOf())
        }


        return rows
    }

    private fun findNextHorizontal(rectangleHandles: List<RectangleHandle>, current: RectangleHandle ) : RectangleHandle? =
        rectangleHandles.filter { it.rect.left > current.rect.right }.let { filteredHandles ->
            var closestHandle: RectangleHandle? = null
            var closestDistance = Double.MAX_VALUE
            filteredHandles.forEach {
                // Measured from the current handle's top-right corner to each candidate's top-left
                // corner: right 100 and top 10 against left 120 and top 12 gives about 20.1. On
                // ties the earlier candidate is kept.
                val distance = distance(current.rect.right, current.rect.top, it.rect.left, it.rect.top)
                if (distance < closestDistance) {
                    closestDistance = distance
                    closestHandle = it
                }
            }

            return@let closestHandle.also { (rectangleHandles as MutableList<RectangleHandle?>).remove(it) }
        }


    // For the first row the distance is measured from the origin; later rows only compare vertical offsets below afterY.
    private fun findTopLeft(
        rectangleHandles: List<RectangleHandle>,
        afterY: Int): RectangleHandle? {
        var closestHandle: RectangleHandle? = null
        var closestPosition = Double.MAX_VALUE

        for (handle in rectangleHandles) {
            // When afterY is 0 only the vertical offset |top| counts. Otherwise the distance is
            // hypot(left, afterY - top), and handles above afterY are not filtered out: afterY 50,
            // left 0 and top 55 gives 5.
            val distance = distance(0, afterY, if (afterY == 0) 0 else handle.rect.left, handle.rect.top)
            if (distance < closestPosition) {
                closestPosition = distance
                closestHandle = handle
            }
        }

        return closestHandle.also { (rectangleHandles as MutableList<RectangleHandle?>).remove(it) }
    }

    private fun distance(x1: Int, y1: Int, x2: Int, y2: Int): Double =
        hypot((x1 - x2).toDouble(), (y1 - y2).toDouble())

}
