# salavatshomar: the tasbih counter. The action bar (title, back, reset, sound) stays at the top; pnlallv
# (the counter, transparent above panel3) starts left of the screen and slides in when a dhikr is picked.
# Positions the designer script sets are left out; the rest are dip.
actionbar|Panel|||color=#FF00796B
title|Label|actionbar||text=تسبیح شمار|textsize=18|textcolor=#FFFFFFFF|gravity=right|typeface=iransans_bold.ttf
back|Label|actionbar||tag=back|text=|textsize=26|textcolor=#FFFFFFFF|gravity=center|typeface=materialdesignicons.ttf
resetshomaresh|Label|actionbar||text=|textsize=24|textcolor=#FFFFFFFF|gravity=center|typeface=materialdesignicons.ttf|visible=false
soundtick|Label|actionbar||text=|textsize=24|textcolor=#FFFFFFFF|gravity=center|typeface=materialdesignicons.ttf|visible=false
pnlallv|Panel||
panel3|Panel|pnlallv||color=#FFFFF3D6
imageview2|ImageView|pnlallv||color=#FFD7B98E
imageview3|ImageView|pnlallv||
imageview4|ImageView|pnlallv||
imageview1|ImageView|pnlallv||color=#FF455A64
imgcounter|ImageView|pnlallv||
imageview5|ImageView|pnlallv||width=96|height=96
lblshowzeker|Label|pnlallv||textsize=18|textcolor=#FF3E2723|gravity=center|typeface=iransans_bold.ttf
label3|Label|pnlallv||textsize=18|textcolor=#FFFAFAFA|gravity=center
label1|Label|pnlallv||text=۰|textsize=22|textcolor=#FFFAFAFA|gravity=center|typeface=iransans_bold.ttf
panel1|Panel|pnlallv||color=#FF263238
label2|Label|panel1||tag=label2
label4|Label|pnlallv||top=56|width=2|height=270|color=#FF6D4C41
panel2|Panel|pnlallv||width=40
button5|Button|panel2||left=6|top=20|width=28|height=28|color=#FF8D6E63
mohre3|Button|panel2||left=6|top=60|width=28|height=28|color=#FF8D6E63
label5|Label|panel2||top=88|width=40|height=28|color=#FF5D4037
pnldownmo|Panel|pnlallv||width=40|height=110
button4|Button|pnldownmo||left=6|width=28|height=28|color=#FF8D6E63|visible=false
bohreh|Button|pnldownmo||left=6|top=32|width=28|height=28|color=#FF5D4037
