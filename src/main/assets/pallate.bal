# pallate: the colour wheel (a touch takes the pixel's colour), the marker overlay and the OK button.
pnlcolors|Panel|||image=colorwheel.png
pnloverlay|Panel|||
btnok|Button|||tag=btnok|text=تایید
