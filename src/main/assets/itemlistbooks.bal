# itemlistbooks: one row of the book indexes and the dhikr list; the code finds its views by tag.
pnlitems|Panel|||tag=bg|height=100|color=#FFFFF8E1
bgcolor|Label|pnlitems||tag=bgcolor|left=352|top=4|width=4|height=90
iconnitem|Label|pnlitems||tag=icon|left=290|width=56|textsize=16|textcolor=#FF00796B|gravity=center
textitem|Label|pnlitems||tag=text|textsize=17|textcolor=#FF202020|gravity=right
subitem|Label|pnlitems||tag=subitem|textsize=12|textcolor=#FF546E7A|gravity=right
btnpin|Button|pnlitems||tag=btnpin|left=8|top=22|width=32|height=32|textsize=1
sajdeh|Button|pnlitems||tag=sajdeh|left=46|top=22|width=32|height=32|textsize=1
typesureh|Button|pnlitems||tag=typeSureh|left=84|top=22|width=32|height=32|textsize=1
