# azansetting: the azan settings (azanstinng): city, prayers, muezzin voice and volume, notification bar.
actionbar|Panel|||color=#FF00796B
back|Button|actionbar||tag=back|text=بازگشت
titlelbl|Label|actionbar||text=تنظیمات اذان|textsize=16|textcolor=#FFFFFFFF|gravity=right+center_vertical
pnlazan|Panel|||color=#FFFFFFFF
titlepazan|Label|pnlazan||text=اذان‌های فعال|textcolor=#FF263238|gravity=right
accheckbox1|CheckBox|pnlazan||text=صبح
accheckbox2|CheckBox|pnlazan||text=ظهر
accheckbox3|CheckBox|pnlazan||text=مغرب
accheckbox4_asr|CheckBox|pnlazan||text=عصر
accheckbox5_esha|CheckBox|pnlazan||text=عشاء
pnlazango|Panel|||color=#FFFFFFFF
titleazango|Label|pnlazango||text=اذان‌گو|textcolor=#FF263238|gravity=right
spinnerazan|Spinner|pnlazango||
play|Label|pnlazango||text=|textsize=24|textcolor=#FF00796B|gravity=center|typeface=materialdesignicons.ttf
sbvolumeazan|SeekBar|pnlazango||height=30
pnlstng|Panel|||color=#FFFFFFFF
shahrestan|Label|pnlstng||textcolor=#FF263238|gravity=right+center_vertical
line|Panel|pnlstng||color=#FFB0BEC5
nicespinner1|Spinner|pnlstng||
nicespinner2|Spinner|pnlstng||
nicespinner3|Spinner|pnlstng||
button1|Button|pnlstng||tag=button1|text=ثبت تنظیمات
unactivenotibar|Button|||left=8|top=345|width=300|height=40|text=غیرفعالسازی نوار اعلان بالای گوشی
pnlnoazan|Panel|||color=#FFFFFFFF
lblnoazan|Label|pnlnoazan||tag=lblnoazan|text=اذان پخش نمی‌شود؟|textcolor=#FF00796B|gravity=center
pnlgps|Panel|||color=#FFFFFFFF
lblgps|Label|pnlgps||text=موقعیت|textcolor=#FF00796B|gravity=center
