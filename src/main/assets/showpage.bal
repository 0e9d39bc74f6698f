# showPage: the Quran page reader (showlinepage): page text, translation, page buttons, action bar,
# media panel, the go-to-page panel and the download panel.
panel6|Panel|||color=#00000000
sv11|ScrollView|panel6||color=#00000000
lbltr|Label|||textsize=15|textcolor=#FF29170E|gravity=right
btnpagenext|Button|||text=صفحه بعد|tag=btnpagenext
btnintpage|Button|||text=۱
btnpageback|Button|||text=صفحه قبل|tag=btnpageback
pnlactionbar|Panel|||height=50|color=#FF106184
btnnight|Button|pnlactionbar||text=شب|tag=btnnight
find_page|Button|pnlactionbar||text=صفحه|tag=find_page
skip_previs|Button|pnlactionbar||text=قبلی|tag=skip_previs
puse1|Button|pnlactionbar|puse|text=مکث|visible=false
play1|Button|pnlactionbar||text=پخش
skip_next|Button|pnlactionbar||text=بعدی|tag=skip_next
pnlmediaplayer|Panel|||color=#FF0D4F6B|visible=false
seekbar1|SeekBar|pnlmediaplayer|
label3texttimer|Label|pnlmediaplayer||textsize=11|textcolor=#FFFFD981|gravity=center
loopingbtn2|Button|pnlmediaplayer|loopingbtn|width=44|text=تکرار|tag=loopingbtn2
loopingbtn|Button|pnlmediaplayer||width=1|height=1|visible=false
skip_previs2|Button|pnlmediaplayer|skip_previs|width=44|text=قبلی|tag=skip_previs2
play2|Button|pnlmediaplayer|play1|width=48|text=پخش
pause2|Button|pnlmediaplayer|puse|width=48|text=مکث|visible=false
skip_next2|Button|pnlmediaplayer|skip_next|width=44|text=بعدی|tag=skip_next2
speed_rate|Button|pnlmediaplayer||width=44|text=سرعت|tag=speed_rate
closepnl_mediaolyer|Button|pnlmediaplayer||width=36|text=×|tag=closepnl_mediaolyer
panelgotoaye|Panel|||top=120|height=60|color=#FFEEEEEE|visible=false
edittext1|EditText|panelgotoaye||left=80|width=160|height=50|hint=شماره صفحه
btngoaye|Button|panelgotoaye||left=10|width=70|height=50|text=برو|tag=btngoaye
pnlqaree|Panel|||color=#80000000|visible=false
pnldownload|Panel|pnlqaree||width=260|height=120|color=#FFFFFFFF
progressbar1|ProgressBar|pnldownload||left=10|top=10|width=240|height=20
lbldown|Label|pnldownload||left=10|top=35|width=240|height=30|gravity=center
btncancel|Button|pnldownload||left=80|top=70|width=100|height=44|text=لغو|tag=btncancel
