// A stand-in for tehras charts (com.github.tehras.charts), which no registry here serves.
package com.github.tehras.charts.line.renderer.yaxis

/** The y axis of a line chart. */
interface YAxisDrawer
