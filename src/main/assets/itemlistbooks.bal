# itemlistbooks: one row of the index lists (listbooks, listquranpage, salavatshomar); the code finds
# the views by tag.
pnlitems|Panel|||tag=bg|color=#FFFFFAF1
bgcolor|Label|pnlitems||tag=bgcolor|left=0|width=6|color=#FF00796B
textitem|Label|pnlitems||tag=text|textsize=16|textcolor=#FF202020|gravity=right+center_vertical
subitem|Label|pnlitems||tag=subitem|textsize=12|textcolor=#FF607D8B|gravity=right
iconnitem|Label|pnlitems||tag=icon|left=280|width=40|textsize=14|textcolor=#FF00796B|gravity=center
btnpin|Button|pnlitems||tag=btnpin|left=10|top=8|width=28|height=28|textsize=1
sajdeh|Button|pnlitems||tag=sajdeh|left=44|top=8|width=28|height=28|text=
typesureh|Button|pnlitems||tag=typeSureh|left=78|top=8|width=28|height=28|text=
