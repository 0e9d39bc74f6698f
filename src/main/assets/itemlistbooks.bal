# itemlistbooks: one row of the index lists (listbooks, listquranpage) and of the tasbih counter's dhikr list.
# The code finds the views by tag: bg, bgcolor, icon, text, subitem, btnpin, sajdeh, typeSureh.
pnlitems|Panel|||
bg|Panel|pnlitems||tag=bg|left=6|top=3|width=308|height=80|color=#FFFFFFFF
bgcolor|Label|bg||tag=bgcolor|left=2|top=2|width=304|height=76|color=#FFF5F5F5
iconnitem|Label|bg||tag=icon|left=248|width=54|textsize=16|textcolor=#FF00796B|gravity=center|typeface=iransans_bold.ttf
textitem|Label|bg||tag=text|textsize=15|textcolor=#FF212121|gravity=right|typeface=iransans_bold.ttf
subitem|Label|bg||tag=subitem|textsize=12|textcolor=#FF757575|gravity=right
btnpin|Button|bg||tag=btnpin|left=6|top=22|width=30|height=30|textsize=1|color=#00000000
sajdeh|Button|bg||tag=sajdeh|left=42|top=22|width=30|height=30|color=#00000000
typesureh|Button|bg||tag=typeSureh|left=78|top=22|width=30|height=30|color=#00000000
