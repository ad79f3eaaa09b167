/*
 * Draws a persona's city from MapViewModel's UI state and lets the user pick a place. The screen
 * collects the state, asks the view model to refresh once, then stacks a header, status chips, a
 * canvas map, the selected place's details and a tappable place list. Selection lives in the view
 * model: a tap calls setSelectedPoi, and both the list and the canvas read selectedPoi back to
 * highlight it. The canvas fits all area vertices and place dots into one uniform scale, so the
 * map keeps its proportions.
 */
@file:JvmName("HerCityScreenKt")

package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Her city: the areas of her city drawn from MapViewModel's polygons (home green, work blue, where
 * she is now orange), today's path between them, the places as dots, and the list of places; a
 * tapped place is selected and shown above the list.
 */
@Composable
fun HerCityScreen(viewModel: MapViewModel, modifier: Modifier = Modifier) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, the refresh runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.refreshStatus() }
    Column(modifier.fillMaxSize().padding(start = 12.dp, end = 12.dp, top = 56.dp)) {
        Text(state.cityName, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        // Empty parts are dropped before joining, so name "A", no position and weather "晴" give "A
        // · 晴" with no stray separator.
        Text(listOf(state.personaName, state.positionLabel, state.weatherCondition).filter { it.isNotEmpty() }.joinToString(" · "))
        // Her mood and energy as the city's chips.
        Row(Modifier.padding(top = 4.dp).background(warmGlass.surface)) {
            if (state.moodWord.isNotEmpty()) CityNameText(state)()
            CityStatusText(state)()
        }
        // The notice waits for loading to finish, so it does not show while polygons may still be
        // arriving.
        if (!state.loading && !state.hasPolygons) Text("${state.pronoun}的城市还没有地图")
        CityCanvas(state, Modifier.fillMaxWidth().height(280.dp).padding(vertical = 8.dp).background(Color(0xFF1E2A38)))
        state.selectedPoi?.let { poi ->
            Text(poi.name, fontWeight = FontWeight.Bold)
            Text(listOf(poi.category, poi.vibe).filter { it.isNotEmpty() }.joinToString(" · "))
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            items(state.pois) { poi ->
                val selected = poi.id == state.selectedPoi?.id
                Text(
                    poi.name,
                    Modifier.fillMaxWidth().clickable { viewModel.setSelectedPoi(if (selected) null else poi) }.padding(vertical = 8.dp),
                    color = if (selected) Color(0xFFFF9800) else Color.Unspecified
                )
            }
        }
    }
}

@Composable
private fun CityCanvas(state: MapViewModel.UiState, modifier: Modifier) {
    Canvas(modifier) {
        // Bounds cover area vertices and place dots together, so every drawn dot and area fits the
        // canvas.
        val all = state.polygons.flatMap { it.points } + state.pois.map { it.x to it.y }
        if (all.isEmpty()) return@Canvas
        val minX = all.minOf { it.first }
        val minY = all.minOf { it.second }
        // One span for both axes keeps shapes undistorted; the floor of 1.0 avoids dividing by
        // zero when all points coincide. Example: x 0..200, y 0..100 gives span 200.
        val span = maxOf(all.maxOf { it.first } - minX, all.maxOf { it.second } - minY, 1.0)
        // With a 400×300 canvas and span 200, scale is 300 × 0.9 / 200 = 1.35; the 0.05 and 0.95
        // offsets leave a 5% margin, so point (200, 100) lands at (290, 150).
        val scale = (minOf(size.width, size.height) * 0.9f) / span.toFloat()
        // North is up: y grows upwards in the city's grid and downwards on screen.
        fun at(p: Pair<Double, Double>) = Offset(
            size.width * 0.05f + ((p.first - minX) * scale).toFloat(),
            size.height * 0.95f - ((p.second - minY) * scale).toFloat()
        )
        state.polygons.forEach { aoi ->
            val path = Path().apply {
                aoi.points.forEachIndexed { i, p -> val o = at(p); if (i == 0) moveTo(o.x, o.y) else lineTo(o.x, o.y) }
                close()
            }
            // Branch order makes the current area win over home and work, so she is shown orange
            // even while at home.
            val color = when (aoi.id) {
                state.currentAoiId -> Color(0xFFFF9800)
                state.homeAoiId -> Color(0xFF4CAF50)
                state.workAoiId -> Color(0xFF2196F3)
                else -> Color(0xFF607D8B)
            }
            // A translucent fill first, then the opaque outline on top of it.
            drawPath(path, color.copy(alpha = 0.4f))
            drawPath(path, color, style = Stroke(width = 2f))
        }
        // Each consecutive pair of points becomes one segment; a path with fewer than two points
        // draws nothing.
        state.trajectory.zipWithNext().forEach { (a, b) -> drawLine(Color.White, at(a), at(b), strokeWidth = 3f) }
        // Dots are drawn last so they sit above the areas and the path.
        state.pois.forEach { poi ->
            val selected = poi.id == state.selectedPoi?.id
            drawCircle(if (selected) Color(0xFFFF9800) else Color(0xFFFFEB3B), if (selected) 9f else 5f, at(poi.x to poi.y))
        }
    }
}

/** Where she is on the city map: the centre of her current area, or null when it is not on the map. */
fun currentCoordinate(state: MapViewModel.UiState): Pair<Double, Double>? = state.aoiCentroids[state.currentAoiId]
