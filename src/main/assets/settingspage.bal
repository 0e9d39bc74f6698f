# settingsPage: the reading settings of one book (sample text, fonts, sizes, colours, background).
panel1|Panel|||color=#FFFFFFFF
textarbi|Label|panel1||top=8|height=70|text=بِسْمِ اللَّهِ الرَّحْمَنِ الرَّحِيمِ|gravity=center
textfarsi|Label|panel1||top=80|height=50|text=به نام خداوند بخشنده مهربان|gravity=center
fontarabic|Label|||text=فونت متن عربی|textcolor=#FF263238|gravity=right+center_vertical
panel2|Panel|||color=#FFECEFF1
spinnerarabic|Spinner|panel2||
colorarabic|Label|||text=رنگ متن عربی|textcolor=#FF263238|gravity=right+center_vertical
pnlcolorarabc|Panel|||color=#FF1C0801
sizearabic|Label|||text=اندازه متن عربی|textcolor=#FF263238|gravity=right+center_vertical
addsizrarabic|Button|||tag=addsizrarabic|text=-
numsizearabic|Label|||textcolor=#FF263238|gravity=center
muinssizearabic|Button|||tag=muinssizearabic|text=+
fontfarsi|Label|||text=فونت ترجمه|textcolor=#FF263238|gravity=right+center_vertical
panel4|Panel|||color=#FFECEFF1
spinnerfarsi|Spinner|panel4||
colorfarsi|Label|||text=رنگ ترجمه|textcolor=#FF263238|gravity=right+center_vertical
pnlcolorfarsi|Panel|||color=#FF1E4A87
sizefarsi|Label|||text=اندازه ترجمه|textcolor=#FF263238|gravity=right+center_vertical
addsizrfarsi|Button|||text=-
numsizefarsi|Label|||textcolor=#FF263238|gravity=center
muinssizefarsi|Button|||text=+
bgpanelname|Label|||text=رنگ پس زمینه|textcolor=#FF263238|gravity=right+center_vertical
bgpanelcolor|Panel|||color=#FFFFFFFF
